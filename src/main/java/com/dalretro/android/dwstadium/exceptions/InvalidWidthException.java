package com.dalretro.android.dwstadium.exceptions;

/**
 * This Class is specially build for thrown exception when width is less than 1;
 *
 */
public class InvalidWidthException  extends Exception{
	
	private static final long serialVersionUID = 1L;
	private int width;

	 
	/**
	 * Width is kept only for toString; no message reaches Exception, so getMessage() returns null.
	 */
	public  InvalidWidthException(int width){
		this.width=width;
	}
	
	
	@Override
	public String toString() {
		
		return "Invalid Width: "+width+" - Width must not less than 1.";
	}
	
	
}
