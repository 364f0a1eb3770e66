package com.galmelia.core.client.abstracttable;

import com.galmelia.core.client.panelutil.PanelCorePhotoRowTable;
import java.awt.Component;
import java.awt.Image;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Draws the cells holding image bytes as photos at the row height.
 */
public class DefaultTableEditorCellPhoto extends DefaultTableCellRenderer {

    private final PanelCorePhotoRowTable panelCorePhotoRowTable;

    public DefaultTableEditorCellPhoto(PanelCorePhotoRowTable panelCorePhotoRowTable) {
        this.panelCorePhotoRowTable = panelCorePhotoRowTable;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        JLabel label = (JLabel) super.getTableCellRendererComponent(table, null, isSelected, hasFocus, row,
                column);
        label.setIcon(null);
        if (value instanceof byte[] && ((byte[]) value).length > 0) {
            int height = panelCorePhotoRowTable.getHeightMax();
            label.setIcon(new ImageIcon(new ImageIcon((byte[]) value).getImage().getScaledInstance(-1, height,
                    Image.SCALE_SMOOTH)));
        }
        return label;
    }
}
