/*
 * Captures what LafSarl.main writes to its class's logger and expects 25 messages, one of them the
 * exact put line for the save button's colour.
 */
package com.galmelia.sarl.client.style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import org.junit.Test;

public class LafSarlTest {

    @Test
    public void mainPrintsAPutLinePerColour() {
        List<String> lines = new ArrayList<String>();
        // Only collects each record's message; flush and close have nothing to do.
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                lines.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        Logger.getLogger(LafSarl.class.getName()).addHandler(handler);
        try {
            LafSarl.main(new String[0]);
        } finally {
            // Removed in finally so the handler does not keep collecting messages for other tests
            // in the same JVM, even when main throws.
            Logger.getLogger(LafSarl.class.getName()).removeHandler(handler);
        }
        // getMessage gives the raw message before any formatting, so the expected text must match
        // what main passes to the logger.
        assertEquals(25, lines.size());
        assertTrue(lines.contains("put(LafConstant.BUTTON_SAVE, new Color(-8750470));"));
    }
}
