package com.lansalor.digital_counter.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * Wraps the single preferences file named by PREF_NAME; every getter and setter reads or writes
 * that same file.
 */
class SessionManager(context: Context) {
    private var sharedprefences: SharedPreferences?
    private var editor: SharedPreferences.Editor
    /**
     * 0 equals Context.MODE_PRIVATE, so only this app can access the file.
     */
    private var PRIVATE_MODE = 0
    private val PREF_NAME = "LansalorApp"

    init {
        sharedprefences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE)
        editor = sharedprefences!!.edit()
    }
    companion object {
        private var prefUtils: SessionManager? = null
        fun getInstance(context: Context): SessionManager? {
            if (prefUtils == null) {
                return SessionManager(context)
            }
           return prefUtils
        }
    }

    /**
     * apply() writes to disk in the background, but the in-memory value changes at once, so an
     * immediate read sees it.
     */
    fun setStringPref(key: String, value: String) {
        val prefsPrivate = sharedprefences

        if (prefsPrivate != null) {
            val editor = prefsPrivate!!.edit()
            editor.putString(key, value)
            editor.apply()
            editor.apply()
        }
    }

    /**
     * Returns null when the key has never been set.
     */
    fun getStringPref(key: String): String? {
        val prefsPrivate = sharedprefences
        return prefsPrivate?.getString(key, null)
    }

    fun addListPref(key: String, value: String) {
            editor.putString(key, value)
            editor.apply()
    }
    fun getListPref(key: String): String? {
        val prefsPrivate = sharedprefences
        return prefsPrivate?.getString(key, null)
    }

    fun setIntPref(key: String, value: Int) {
            editor.putInt(key, value)
            editor.apply()
    }

    /**
     * A missing key yields -1, so a stored -1 looks the same as no value.
     */
    fun getIntPref(key: String): Int? {
        val prefsPrivate = sharedprefences
        return prefsPrivate?.getInt(key, -1)
    }

    fun removeIntPref(key: String) {
            editor.remove(key)
            editor.apply()
    }


    fun setBooleanPref(key: String, value: Boolean) {
        val prefsPrivate = sharedprefences
        if (prefsPrivate != null) {
            val editor = prefsPrivate.edit()
            editor.putBoolean(key, value)
            editor.apply()
            editor.apply()
        }
    }

    /**
     * Returns false for an unset key.
     */
    fun getBooleanPrefDefaultFalse(key: String): Boolean? {
        val prefsPrivate = sharedprefences
        return if (prefsPrivate == null) null else prefsPrivate?.getBoolean(key, false)
    }

    fun getBooleanPrefDefaultTrue(key: String): Boolean? {
        val prefsPrivate = sharedprefences
        return if (prefsPrivate == null) null else prefsPrivate?.getBoolean(key, true)
    }
}
