package com.lanvilio.chinapay.core;

/**
 * Every method discards its message, so Logger calls have no output or side effects.
 */
public class Logger {
	
	
	public static void error(String msg){
	}
	
	public static void info(String msg){
	}

	public static void log(String msg){
	}
	
	

}
