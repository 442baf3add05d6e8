package com.lanvilio.chinapay.core;

import java.io.IOException;
import java.io.OutputStream;

import org.apache.http.entity.ContentProducer;

/** Stand-in for the ChinaPay plug-in's request body: the content in its charset. */
public class RequestBodyWriter implements ContentProducer {
	final HttpRequestTask task;
	public String content = "";
	public String charset = "utf-8";

	public RequestBodyWriter(HttpRequestTask task) {
		this.task = task;
	}

	@Override
	public void writeTo(OutputStream out) throws IOException {
		out.write(content.getBytes(charset));
		out.flush();
	}
}
