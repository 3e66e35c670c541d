package com.telvivo.maker.app.photo.editor.collageart.activities

// Starts the share data saving task of the home screen.
internal class SaveShareDataStarter (private val activity: HomeActivity) {
    fun execute() {
        // Creates a new task on every call rather than reusing one.
        activity.SaveShareDataTask().execute()
    }
}
