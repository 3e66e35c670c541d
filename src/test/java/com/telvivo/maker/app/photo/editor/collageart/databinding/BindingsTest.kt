/*
 * Finds every generated Binding class by listing the compiled class files of its own package, then
 * calls each one's static inflate(LayoutInflater, ViewGroup, boolean) by reflection with no parent
 * and without attaching. The inflater carries the app theme, so theme attributes used in the
 * layouts can resolve.
 */
package com.telvivo.maker.app.photo.editor.collageart.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import com.telvivo.maker.app.photo.editor.collageart.R
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.lang.reflect.InvocationTargetException

/** Every binding inflates its layout and finds each view it binds, with the type it casts to. */
@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    @Test
    fun everyBindingInflates() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_CollageArt))
        val pkg = BindingsTest::class.java.`package`!!.name
        // The folder is taken relative to the working directory; if it is missing, list() returns
        // null and the !! fails the test.
        val names = File("target/classes/" + pkg.replace('.', '/')).list()!!
            .filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }.sorted()
        // A binding class added or removed changes this count and fails here, which also catches a
        // listing that found nothing.
        assertEquals(41, names.size)
        for (name in names) {
            val inflate = Class.forName("$pkg.$name")
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            try {
                inflate.invoke(null, inflater, null, false)
            } catch (e: InvocationTargetException) {
                // Reflection wraps whatever inflate threw, such as a view it cannot find or cast,
                // and targetException puts that cause in the failure message.
                fail("$name: ${e.targetException}")
            }
        }
    }
}
