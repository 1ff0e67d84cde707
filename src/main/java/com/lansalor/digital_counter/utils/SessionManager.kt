/*
 * Stores and reads typed values by key in a private SharedPreferences file named by PREF_NAME.
 * Every write goes through an editor and apply, which changes the in-memory values at once and
 * writes them to disk in the background. Some writes reuse the editor built in init, while others
 * open a new one on each call.
 */
package com.lansalor.digital_counter.utils

import android.content.Context
import android.content.SharedPreferences

class SessionManager(context: Context) {
    private var sharedPreferences: SharedPreferences?
    private var editor: SharedPreferences.Editor
    private var PRIVATE_MODE = Context.MODE_PRIVATE
    private val PREF_NAME = "LansalorApp"

    init {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE)
        // This single editor is shared by addListPref, setIntPref and removeIntPref, so their
        // pending edits all go through one object.
        editor = sharedPreferences!!.edit()
    }
    companion object {
        private var prefUtils: SessionManager? = null
        fun getInstance(context: Context): SessionManager? {
            // When prefUtils is null, each call returns a newly built instance for the given
            // context.
            if (prefUtils == null) {
                return SessionManager(context)
            }
           return prefUtils
        }
    }

    fun setStringPref(key: String, value: String) {
        val prefsPrivate = sharedPreferences

        if (prefsPrivate != null) {
            val editor = prefsPrivate.edit()
            editor.putString(key, value)
            editor.apply()
        }
    }

    fun getStringPref(key: String): String? {
        val prefsPrivate = sharedPreferences
        // Null when the key is absent.
        return prefsPrivate?.getString(key, null)
    }

    fun addListPref(key: String, value: String) {
            editor.putString(key, value)
            editor.apply()
    }
    fun getListPref(key: String): String? {
        val prefsPrivate = sharedPreferences
        return prefsPrivate?.getString(key, null)
    }

    fun setIntPref(key: String, value: Int) {
            editor.putInt(key, value)
            editor.apply()
    }

    fun getIntPref(key: String): Int? {
        val prefsPrivate = sharedPreferences
        // A missing key yields -1, so a stored -1 reads the same as no value.
        return prefsPrivate?.getInt(key, -1)
    }

    fun removeIntPref(key: String) {
            editor.remove(key)
            editor.apply()
    }


    fun setBooleanPref(key: String, value: Boolean) {
        val prefsPrivate = sharedPreferences
        if (prefsPrivate != null) {
            val editor = prefsPrivate.edit()
            editor.putBoolean(key, value)
            editor.apply()
        }
    }

    fun getBooleanPrefDefaultFalse(key: String): Boolean? {
        val prefsPrivate = sharedPreferences
        // Returns false for a missing key, while getBooleanPrefDefaultTrue below differs only in
        // returning true.
        return if (prefsPrivate == null) null else prefsPrivate.getBoolean(key, false)
    }

    fun getBooleanPrefDefaultTrue(key: String): Boolean? {
        val prefsPrivate = sharedPreferences
        return if (prefsPrivate == null) null else prefsPrivate.getBoolean(key, true)
    }
}
