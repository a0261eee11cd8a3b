package com.raldabex.mobg.util.log;

import android.util.Log;

public class TLog {

	public static final String LOG_RALDABEX = "raldabex";
	
	// Extra depth added to the caller's stack frame index
	private static final int sCallThreadIdLevel = 0;

	public static void d(String msg) {
		//-- get caller info - class name
		String FullClass = Thread.currentThread().getStackTrace()[3+sCallThreadIdLevel].getClassName();
		
		//-- get caller info - function name
		String Method = Thread.currentThread().getStackTrace()[3+sCallThreadIdLevel].getMethodName();

		//-- get caller info - line number
		int line = Thread.currentThread().getStackTrace()[3+sCallThreadIdLevel].getLineNumber();
		
		// This yields lines such as "com.x.Foo.bar(42) : msg" under the raldabex tag.
		Log.d(LOG_RALDABEX, FullClass +	"." + Method + "(" + line + ") : " + msg); 
	} 
	
	public static void e(String msg) {
		String FullClass = Thread.currentThread().getStackTrace()[3+sCallThreadIdLevel].getClassName();
		
		String Method = Thread.currentThread().getStackTrace()[3+sCallThreadIdLevel].getMethodName();

		int line = Thread.currentThread().getStackTrace()[3+sCallThreadIdLevel].getLineNumber();

		Log.e(LOG_RALDABEX, FullClass +	"." + Method + "(" + line + ") : " + msg); 
	}	
}
