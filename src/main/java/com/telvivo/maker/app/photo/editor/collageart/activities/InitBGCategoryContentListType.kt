/*
 * Gson type token for ArrayList<CategoriesClass>, keeping the element type that erasure would
 * lose.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities

import com.telvivo.maker.app.photo.editor.collageart.classes.CategoriesClass

import java.util.ArrayList

import com.google.gson.reflect.TypeToken

class InitBGCategoryContentListType : TypeToken<ArrayList<CategoriesClass>>()
