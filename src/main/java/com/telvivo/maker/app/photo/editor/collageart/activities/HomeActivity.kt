package com.telvivo.maker.app.photo.editor.collageart.activities

import android.os.Bundle
import com.telvivo.maker.app.photo.editor.collageart.base.BaseActivity
import com.telvivo.maker.app.photo.editor.collageart.databinding.ActivityHomeBinding

class HomeActivity : BaseActivity() {
    lateinit var binding: ActivityHomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
