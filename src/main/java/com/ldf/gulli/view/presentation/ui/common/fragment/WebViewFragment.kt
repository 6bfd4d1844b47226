/*
 * Shows a web page taken from the navigation arguments. initUI pads the header and back button by
 * the top inset, sets the title, enables JavaScript, installs a URL-filtering client and loads the
 * page. The back button pops the navigation back stack.
 */
package com.ldf.gulli.view.presentation.ui.common.fragment

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.navArgs
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.FragmentWebViewBinding
import app.ext2.getSafeNavController
import app.ext2.isSafe
import web.HiltWebViewFragment
import web.UrlFilterWebViewClient
import web.WebViewFragmentArgs

class WebViewFragment : HiltWebViewFragment<FragmentWebViewBinding, ViewModel>(), View.OnClickListener {
    private val args: WebViewFragmentArgs by navArgs()

    override fun initListeners() {
        binding.btnBack.setOnClickListener(this@WebViewFragment)
    }

    override fun initUI(insets: Insets) {
        // Views are touched only while isSafe() returns true; the URL is still read from the
        // arguments either way.
        if (isSafe()) {
            binding.header.updatePadding(top = insets.top)
            binding.btnBack.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = insets.top }
            binding.tvTitle.setText(args.params.title)
        }
        val url = args.params.url
        if (isSafe()) {
            binding.webView.settings.javaScriptEnabled = true
            // The client is built with the original URL even when the document viewer address is
            // what gets loaded.
            binding.webView.webViewClient = UrlFilterWebViewClient(url)
            // Names ending in these extensions open in the Google Docs viewer with the encoded original
            // URL appended. Matching is case-sensitive and looks at the whole string, so "a.PDF"
            // or "a.pdf?x=1" loads directly.
            binding.webView.loadUrl(
                if (url.endsWith(".pdf") ||
                    url.endsWith(".xlsx") ||
                    url.endsWith(".xls") ||
                    url.endsWith(".doc") ||
                    url.endsWith(".docx") ||
                    url.endsWith(".ppt") ||
                    url.endsWith(".pptx")
                )
                    "https://docs.google.com/gview?embedded=true&url=${Uri.encode(url)}"
                else url
            )
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            // If no nav controller is available, the safe call makes the tap do nothing.
            R.id.btn_back -> getSafeNavController()?.popBackStack()
        }
    }
}
