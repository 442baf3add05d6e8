/*
 * Tests how MoneyCommCallback turns a parsed server answer into a Message on its handler. dispatch
 * builds an extinfo document around the given elements, parses it with HXCommXMLHandler, hands it
 * to handleResponse and runs the main looper so the posted message arrives. The test then reads
 * the message's what and obj to check which codes count as success and what text errors carry.
 */
package com.android.hxzq.hxMoney.comm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

import javax.xml.parsers.SAXParserFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.xml.sax.InputSource;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.android.hxzq.hxMoney.AppDriver;
import com.android.hxzq.hxMoney.request.RequestBuilder;
import com.brivodex.SwitchComm.HXCommXMLHandler;


@RunWith(RobolectricTestRunner.class)
public class MoneyCommCallbackTest {
	private AppDriver driver;
	/**
	 * Each dispatch polls the one message it produced, so a capacity of 4 is never reached.
	 */
	private final BlockingQueue<Message> received = new ArrayBlockingQueue<Message>(4);
	private MoneyCommCallback callback;

	@Before
	public void setUp() throws Exception {
		driver = new AppDriver();
		RequestBuilder.initDbHelperWithContext(null);
		// The handler is tied to the main looper, so messages reach it only when that looper is
		// idled in dispatch.
		callback = new MoneyCommCallback(RuntimeEnvironment.getApplication(), new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				// The message is copied because Android recycles the original once handleMessage
				// returns.
				received.add(Message.obtain(msg));
			}
		});
	}

	@After
	public void tearDown() throws Exception {
		driver.close();
	}

	/** Hands an answer to the callback as MoneyComm does with the one the link received. */
	private Message dispatch(String inner) throws Exception {
		HXCommXMLHandler parsed = new HXCommXMLHandler();
		SAXParserFactory factory = SAXParserFactory.newInstance();
		// This parser setup matches the one in HXCommXMLHandlerTest.parse.
		factory.setNamespaceAware(true);
		factory.newSAXParser().parse(new InputSource(new StringReader("<extinfo><func_id>900030</func_id>" + inner
				+ "</extinfo>")), parsed);
		callback.handleResponse(callback, parsed, "");
		// The callback posts to the handler rather than calling it, so the looper has to run
		// before anything is in the queue.
		ShadowLooper.idleMainLooper();
		// This gives null when the callback posted nothing.
		return received.poll();
	}

	@Test
	public void successAndErrorCodesFollowTheAppsConvention() throws Exception {
		// err_code "0000", errcode "ETS-5BP0000" and errcode "0" all count as success, giving what
		// 0.
		assertEquals(0, dispatchWithCode("<err_code>0000</err_code>").what);
		assertEquals(0, dispatchWithCode("<errcode>ETS-5BP0000</errcode>").what);
		assertEquals(0, dispatchWithCode("<errcode>0</errcode>").what);
		// Any other ETS code gives what 1000 with errmsg as obj.
		Message ets = dispatchWithCode("<errcode>ETS-5BP9999</errcode><errmsg>卡号有误</errmsg>");
		assertEquals(1000, ets.what);
		assertEquals("卡号有误", ets.obj);
		// listed codes reach the screen bare, so it can tell them apart
		assertEquals("-8880008", dispatchWithCode("<err_code>-8880008</err_code>").obj);
		// With neither code element present, the callback still reports failure (1000) and builds
		// its own text with a fixed prefix.
		Message neither = dispatchWithCode("<errmsg>无</errmsg>");
		assertEquals(1000, neither.what);
		assertTrue(((String) neither.obj).startsWith("未知错误"));
	}

	/** A passed answer carries the code the screen waits for; none was sent here, so 0. */
	private Message dispatchWithCode(String inner) throws Exception {
		// The inner elements pass through unchanged, so this behaves exactly like dispatch.
		return dispatch(inner);
	}
}
