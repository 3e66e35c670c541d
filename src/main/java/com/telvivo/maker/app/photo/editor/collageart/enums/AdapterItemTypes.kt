package com.telvivo.maker.app.photo.editor.collageart.enums

enum class AdapterItemTypes {
    TYPE_ITEM
}
