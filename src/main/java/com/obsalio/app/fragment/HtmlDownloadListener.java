/*
 * Hands every download the web view starts to an ACTION_VIEW intent on its URL, started through
 * the owning fragment. The user agent, content disposition, MIME type and length are not used.
 */
package com.obsalio.app.fragment;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * 网页中的下载链接交给系统处理
 */
final class HtmlDownloadListener implements DownloadListener {

	final HtmlFragment fragment;

	HtmlDownloadListener(HtmlFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

}
