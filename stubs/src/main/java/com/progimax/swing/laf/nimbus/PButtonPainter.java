package com.progimax.swing.laf.nimbus;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import javax.swing.JComponent;
import javax.swing.Painter;

/**
 * Stands in for the outside library's Nimbus button painter: a rounded gradient in the button's
 * own background colour, whose corner arc is ratio times the button's width.
 */
public class PButtonPainter implements Painter<JComponent> {

    public static float ratio = 0.05f;
    private final float brightness;

    public PButtonPainter(float brightness) {
        this.brightness = brightness;
    }

    @Override
    public void paint(Graphics2D g, JComponent c, int width, int height) {
        Color color = c.getBackground();
        if (!c.isEnabled()) {
            color = new Color(color.getRed(), color.getGreen(), color.getBlue(), 90);
        }
        Color top = shade(color, brightness + 0.25f);
        Color bottom = shade(color, brightness);
        int arc = Math.max(4, Math.round(ratio * width));
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setPaint(new GradientPaint(0, 0, top, 0, height, bottom));
        g.fillRoundRect(1, 1, width - 2, height - 2, arc, arc);
        g.setColor(shade(color, brightness - 0.35f));
        g.drawRoundRect(1, 1, width - 3, height - 3, arc, arc);
    }

    private static Color shade(Color color, float factor) {
        int red = shade(color.getRed(), factor);
        int green = shade(color.getGreen(), factor);
        int blue = shade(color.getBlue(), factor);
        return new Color(red, green, blue, color.getAlpha());
    }

    private static int shade(int value, float factor) {
        return factor >= 0 ? Math.min(255, Math.round(value + (255 - value) * factor))
                : Math.max(0, Math.round(value * (1 + factor)));
    }
}
