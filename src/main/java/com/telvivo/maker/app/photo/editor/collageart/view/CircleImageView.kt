package com.telvivo.maker.app.photo.editor.collageart.view

/** The name the app's layouts, bindings and adapters give hdodenhof's CircleImageView. */
class CircleImageView(context: android.content.Context, attrs: android.util.AttributeSet?) : de.hdodenhof.circleimageview.CircleImageView(context, attrs)
