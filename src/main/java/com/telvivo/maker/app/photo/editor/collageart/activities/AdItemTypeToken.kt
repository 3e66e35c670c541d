package com.telvivo.maker.app.photo.editor.collageart.activities

import com.telvivo.maker.app.photo.editor.collageart.model.AdItem
import com.google.gson.reflect.TypeToken

// Type token for parsing an in-house ad item.
class AdItemTypeToken : TypeToken<AdItem?>()
