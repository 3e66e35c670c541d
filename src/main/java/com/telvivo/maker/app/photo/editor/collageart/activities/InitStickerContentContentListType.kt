/*
 * Gson type token for ArrayList<ContentClass>, preserving the generic element type despite
 * erasure.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities

import com.telvivo.maker.app.photo.editor.collageart.classes.ContentClass

import java.util.ArrayList

import com.google.gson.reflect.TypeToken

class InitStickerContentContentListType : TypeToken<ArrayList<ContentClass>>()
