package com.galmelia.home.client.nature.model;

import com.galmelia.core.client.abstractmodel.AbstractModel;
import com.galmelia.core.client.abstractmodel.ModelType;

/**
 * The labels of the margin flag of the natures: unmargined or margined, null for both.
 */
public class ModelUnMargined extends AbstractModel<Boolean> {

    /**
     * This one shared instance is created when the class loads.
     */
    private static ModelUnMargined modelType = new ModelUnMargined();

    public static ModelUnMargined getInstance() {
        return modelType;
    }

    public ModelUnMargined() {
        // TRUE is the unmargined label and FALSE the margined one. null is passed first, apart
        // from both.
        super(null, new ModelType<Boolean>(Boolean.TRUE, "unmargined"), new ModelType<Boolean>(Boolean.FALSE,
                "margined"));
    }
}
