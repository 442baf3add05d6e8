package com.lanvilio.chinapay.core;

/**
 * Both methods discard their message, so Logger calls have no output or side effects.
 */
public class Logger {
	
	
	public static void error(String msg){
	}
	
	public static void info(String msg){
	}
	
	

}
