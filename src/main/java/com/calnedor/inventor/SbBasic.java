package com.calnedor.inventor;

public abstract class SbBasic
{

	static
	{
		// Loading any Sb class triggers Inventor's static initializer, so the native library is
		// set up first.
		Inventor.doStaticInit();

	}
}
