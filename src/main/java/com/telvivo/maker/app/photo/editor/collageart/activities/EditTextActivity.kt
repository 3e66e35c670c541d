/*
 * Provides a full-screen text editor. It reads the text, font file path, position and alignment
 * from the launching intent, lets the user edit, and returns the edited text with the same
 * position as a RESULT_OK result. The done button is shown only while the trimmed text is
 * non-empty. Any exception during setup is caught and printed, which leaves the screen partly set
 * up.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.telvivo.maker.app.photo.editor.collageart.R
import com.telvivo.maker.app.photo.editor.collageart.base.BaseActivity
import com.telvivo.maker.app.photo.editor.collageart.databinding.ActivityEditTextBinding

class EditTextActivity : BaseActivity() {
    lateinit var binding: ActivityEditTextBinding
    private fun initText() {
        try {
            val text = intent.getStringExtra("text") as String
            val fontname = intent.getStringExtra("fontfamily")
            val pos = intent.getStringExtra("position")
            val alignment = intent.getIntExtra("alignment", 0)

            // The placeholder prompt text opens as an empty field with done hidden, so the prompt
            // itself is never edited.
            if (text.equals(getString(R.string.double_tap), ignoreCase = true)) {
                binding.imgDone.visibility=View.GONE
                binding.txtEdit.setText("")
            } else {
                binding.imgDone.visibility=View.VISIBLE
                binding.txtEdit.setText(text)
                binding.txtEdit.setSelection(text.length)
            }
            // Alignment 0 is start, 1 is center and 2 is end; any other value keeps the layout's
            // gravity.
            when (alignment) {
                0 -> binding.txtEdit.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                1 -> binding.txtEdit.gravity = Gravity.CENTER
                2 -> binding.txtEdit.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            }

            // fontfamily is a file path; an empty string keeps the default typeface.
            if (fontname != "") {
                binding.txtEdit.typeface = Typeface.createFromFile(fontname)
            }

            binding.txtEdit.requestFocus()

            binding.txtEdit.addTextChangedListener(object:TextWatcher{
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    // Whitespace-only text counts as empty, so done cannot be tapped to return
                    // blank input typed here.
                    if (s!!.trim().toString().length>0){
                        binding.imgDone.visibility=View.VISIBLE
                    }else{
                        binding.imgDone.visibility=View.GONE
                    }
                }

                override fun afterTextChanged(p0: Editable?) {

                }

            })
            binding.imgDone.setOnClickListener {
                val data = Intent()
                val result = binding.txtEdit.text.toString()
                data.putExtra("result", result)
                // Position is echoed back as a string; a missing extra becomes "null".
                data.putExtra("position", "$pos")
                setResult(RESULT_OK, data)
                finish()
                // The fade transition is applied right after finish() to replace the default exit
                // animation.
                overridePendingTransition(R.anim.fade_in_1, R.anim.fade_out_1)

            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun hideKeyboard() {
        val imm =getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.txtEdit.windowToken, 0)
    }

    /**
     * super.onBackPressed() finishes without calling setResult, so the caller gets
     * RESULT_CANCELED.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        binding.txtEdit.clearComposingText()
        hideKeyboard()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=ActivityEditTextBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initText()
}}
