package com.telvivo.maker.app.photo.editor.collageart.activities

import com.telvivo.maker.app.photo.editor.collageart.classes.CategoriesClass
import com.google.gson.reflect.TypeToken

// Type token for parsing a list of categories.
class CategoriesListTypeToken : TypeToken<ArrayList<CategoriesClass>>()
