package com.galmelia.core.client.abstractmodel;

import com.galmelia.core.client.util.message.MessageFactory;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JComboBox;

/**
 * The labelled values of a combo box or of the stages of a form; the empty value has the empty
 * label.
 */
public abstract class AbstractModel<T> {

    private final T empty;
    /**
     * Held as given; after setModelTypes, call setComboBox again so the combo shows the new
     * values.
     */
    private ModelType<T>[] modelTypes;

    public AbstractModel(T empty, ModelType<T>... modelTypes) {
        this.empty = empty;
        this.modelTypes = modelTypes;
    }

    protected void setModelTypes(ModelType<T>[] modelTypes) {
        this.modelTypes = modelTypes;
    }

    /**
     * Fills the combo box with the empty label, then the labels in order.
     */
    public void setComboBox(JComboBox jComboBox) {
        jComboBox.removeAllItems();
        // The empty label comes first, so combo index i + 1 holds value i.
        jComboBox.addItem("");
        for (ModelType<T> modelType : modelTypes) {
            jComboBox.addItem(getLabel(modelType));
        }
    }

    private static String getLabel(ModelType<?> modelType) {
        return MessageFactory.getMessageService().getBundleStructure(modelType.getKey());
    }

    /**
     * @return the label of the value, "" for the empty value or null
     */
    public String getString(T value) {
        for (ModelType<T> modelType : modelTypes) {
            // A null value matches no entry; so does a value listed in no entry, including the
            // empty value, and both give "".
            if (modelType.getValue().equals(value)) {
                return getLabel(modelType);
            }
        }
        return "";
    }

    /**
     * @return the value of the label, the empty value for any other label
     */
    public T getEnum(Object label) {
        for (ModelType<T> modelType : modelTypes) {
            // Compared by translated label; when two keys translate to the same text, the first
            // entry wins.
            if (getLabel(modelType).equals(label)) {
                return modelType.getValue();
            }
        }
        return empty;
    }

    /**
     * @return the values in order
     */
    public List<T> getValues() {
        // A new list on each call, so changing it leaves the model as it is.
        List<T> values = new ArrayList<T>();
        for (ModelType<T> modelType : modelTypes) {
            values.add(modelType.getValue());
        }
        return values;
    }
}
