package com.galmelia.core.tools;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the CSV resources of the initial data: one line at a time, fields separated by ';'.
 */
public class ParserTools {

	private static final ParserTools theParserTools = new ParserTools();

	public static interface ParseListener {
		String parseLine(String lineToParse);
	}

	public static ParserTools getInstance() {
		return theParserTools;
	}

	public void parseResource(String resourceName, ParseListener listener) throws IOException {
		// Resolved against this class, so a name without a leading '/' is looked up under
		// com/galmelia/core/tools.
		InputStream in = ParserTools.class.getResourceAsStream(resourceName);
		if (in == null) {
			throw new IOException("resource not found: " + resourceName);
		}
		// Closing the reader also closes in.
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
			String line;
			while ((line = reader.readLine()) != null) {
				// The string the listener returns is ignored.
				listener.parseLine(line);
			}
		}
	}

	/**
	 * Splits a line at each ';' outside double quotes; the quotes are kept and an empty field is
	 * "". Null for a null line.
	 */
	public String[] csvToString(String line) {
		if (line == null) {
			return null;
		}
		List<String> values = new ArrayList<String>();
		StringBuilder value = new StringBuilder();
		boolean quoted = false;
		// For example, a;"b;c";;d gives a, "b;c", "" and d.
		for (char c : line.toCharArray()) {
			if (c == ';' && !quoted) {
				values.add(value.toString());
				value.setLength(0);
			} else {
				// An unmatched quote keeps the rest of the line in one field.
				if (c == '"') {
					quoted = !quoted;
				}
				value.append(c);
			}
		}
		// The last field is always added, so an empty line gives one empty field.
		values.add(value.toString());
		return values.toArray(new String[values.size()]);
	}
}
