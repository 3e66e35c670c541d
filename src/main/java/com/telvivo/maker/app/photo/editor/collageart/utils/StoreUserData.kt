/*
 * Wraps one named SharedPreferences file whose name comes from the package name, optionally with a
 * prefix. Every getter and setter re-opens the file through parentActivity and keeps it in pref
 * before use. getAllKeys reads only pref, so it returns null until some other accessor has run.
 * Setters use apply, so later reads see a value at once while the disk write runs in the
 * background.
 */
package com.telvivo.maker.app.photo.editor.collageart.utils

import android.content.Context
import android.content.SharedPreferences

public class StoreUserData {
    private var APP_KEY: String = ""
    private var pref: SharedPreferences? = null
    public lateinit var parentActivity: Context

    public fun is_exist(key: String): Boolean {
        pref = parentActivity.getSharedPreferences(this.APP_KEY, Context.MODE_PRIVATE)
        return pref!!.contains(key)
    }

    public fun getBoolean(key: String): Boolean {
        pref = parentActivity.getSharedPreferences(this.APP_KEY, Context.MODE_PRIVATE)
        return this.pref!!.getBoolean(key, false)
    }

    public fun getBoolean(key: String, defaultBoolean: Boolean): Boolean {
        pref = parentActivity.getSharedPreferences(this.APP_KEY, Context.MODE_PRIVATE)
        return this.pref!!.getBoolean(key, defaultBoolean)
    }

    public fun getDouble(key: String): Double? {
        pref = parentActivity.getSharedPreferences(this.APP_KEY, Context.MODE_PRIVATE)
        return if (this.pref!!.getString(key, "")!!.length > 0) {
           this.pref!!.getString(key, "")!!.toDouble()
        } else {
            null
        }
    }

    /**
     * A missing key reads as -1 here, as 0 in getIntZero and getLong, as false in getBoolean and
     * as "" in getString.
     */
    public fun getInt(key: String): Int {
        pref = parentActivity.getSharedPreferences(this.APP_KEY, Context.MODE_PRIVATE)
        return this.pref!!.getInt(key, -1)
    }

    public fun getIntZero(key: String): Int {
        pref = parentActivity.getSharedPreferences(this.APP_KEY, Context.MODE_PRIVATE)
        return this.pref!!.getInt(key, 0)
    }

    public fun getInt(key: String, defaultInteger: Int): Int {
        pref = parentActivity.getSharedPreferences(this.APP_KEY, Context.MODE_PRIVATE)
        return this.pref!!.getInt(key, defaultInteger)
    }

    public fun getLong(key: String): Long {
        pref = parentActivity.getSharedPreferences(this.APP_KEY, Context.MODE_PRIVATE)
        return this.pref!!.getLong(key, 0L)
    }

    public fun getString(key: String): String? {
        pref = parentActivity.getSharedPreferences(this.APP_KEY, Context.MODE_PRIVATE)
        return this.pref!!.getString(key, "")
    }

    public fun getString(key: String, default: String): String? {
        pref = parentActivity.getSharedPreferences(this.APP_KEY, Context.MODE_PRIVATE)
        return this.pref!!.getString(key, default)
    }

    public fun setBoolean(key: String, value: Boolean) {
        pref = parentActivity.getSharedPreferences(this.APP_KEY, Context.MODE_PRIVATE)
        val editor = this.pref!!.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    public fun setDouble(key: String, value: Double) {
        pref = parentActivity.getSharedPreferences(this.APP_KEY, Context.MODE_PRIVATE)
        val editor = this.pref!!.edit()
        editor.putString(key, value.toString() + "")
        editor.apply()
    }

    public fun setInt(key: String, value: Int) {
        pref = parentActivity.getSharedPreferences(this.APP_KEY, Context.MODE_PRIVATE)
        val editor = this.pref!!.edit()
        editor.putInt(key, value)
        editor.apply()
    }

    public fun setLong(key: String, value: Long) {
        pref = parentActivity.getSharedPreferences(this.APP_KEY, Context.MODE_PRIVATE)
        val editor = this.pref!!.edit()
        editor.putLong(key, value)
        editor.apply()
    }

    public fun setString(key: String, value: String) {
        pref = parentActivity.getSharedPreferences(this.APP_KEY, Context.MODE_PRIVATE)
        val editor = this.pref!!.edit()
        editor.putString(key, value)
        editor.apply()
    }

    /**
     * Clears the file named by APP_KEY through the context passed in, not parentActivity; because
     * of apply, later reads see the empty file at once.
     */
    public fun clearData(context: Context) {
        context.getSharedPreferences(this.APP_KEY, Context.MODE_PRIVATE).edit().clear().apply()
    }

    public fun getAllKeys(): Map<String, *>? {
        return pref?.all
    }

    // Preferences file name is derived from the package name, dots replaced by underscores.
    public constructor(parentActivity: Context) {
        // Example: package a.b.c gives the file name a_b_c.
        this.APP_KEY = ""
        this.parentActivity = parentActivity
        APP_KEY = parentActivity.packageName.replace(Regex("\\."), "_").lowercase()
    }

    public constructor(parentActivity: Context, response: String) {
        this.APP_KEY = ""
        this.parentActivity = parentActivity
        // The prefix is not lowercased, so response "X" with package a.b.c gives X_a_b_c.
        APP_KEY = response + "_" + parentActivity.packageName.replace(Regex("\\."), "_").lowercase()
    }
}
