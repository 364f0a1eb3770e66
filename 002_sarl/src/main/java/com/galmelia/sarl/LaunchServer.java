/*
 * Entry point: builds an SrmiInitializer and calls its start method.
 */
package com.galmelia.sarl;

import java.io.IOException;

/**
 * Starts the server.
 */
public class LaunchServer {

	public static void main(String[] args) throws IOException {
		new SrmiInitializer().start();
	}
}
