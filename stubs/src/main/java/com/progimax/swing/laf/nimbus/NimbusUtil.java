package com.progimax.swing.laf.nimbus;

import javax.swing.UIDefaults;
import javax.swing.UIManager;

/**
 * Stands in for the outside library's Nimbus helper: puts PButtonPainter behind the buttons of
 * the installed Nimbus look and feel.
 */
public final class NimbusUtil {

    private NimbusUtil() {
    }

    public static void usePButtonPainter() {
        UIDefaults defaults = UIManager.getLookAndFeelDefaults();
        defaults.put("Button[Enabled].backgroundPainter", new PButtonPainter(0f));
        defaults.put("Button[Focused].backgroundPainter", new PButtonPainter(0f));
        defaults.put("Button[Default].backgroundPainter", new PButtonPainter(0f));
        defaults.put("Button[MouseOver].backgroundPainter", new PButtonPainter(0.15f));
        defaults.put("Button[Focused+MouseOver].backgroundPainter", new PButtonPainter(0.15f));
        defaults.put("Button[Pressed].backgroundPainter", new PButtonPainter(-0.2f));
        defaults.put("Button[Focused+Pressed].backgroundPainter", new PButtonPainter(-0.2f));
        defaults.put("Button[Disabled].backgroundPainter", new PButtonPainter(0.3f));
    }
}
