/*
 * Holds the template name, card id and widget id that identify a template campaign for tracking,
 * built either directly or from JSON. The static parse delegates to the single Companion instance,
 * which reads the three fields by name and throws JSONException when any is missing or of the
 * wrong type, so no partly filled object is returned.
 */
package com.moengage.pushbase.template;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The template tracking meta contains the template details.
 * Tracking meta contains information which can be used for tracking of template campaign.
 */
public final class TemplateTrackingMeta {
    @NotNull
    public static final Companion companion = new Companion();
    @NotNull
    private final String templateName;

    private final int cardId;

    private final int widgetId;

    public TemplateTrackingMeta(@NotNull String templateName, int cardId, int widgetId) {

        this.templateName = templateName;
        this.cardId = cardId;
        this.widgetId = widgetId;
    }

    @NotNull
    public static final TemplateTrackingMeta parse(@NotNull JSONObject metaJson) throws JSONException {
        return companion.parse(metaJson);
    }

    @NotNull
    public final String getTemplateName() {
        return templateName;
    }

    public final int getCardId() {
        return cardId;
    }

    public final int getWidgetId() {
        return widgetId;
    }

    /**
     * For name "basic", card 2 and widget 5 this gives TemplateTrackingMeta(templateName='basic',
     * cardId=2, widgetId=5).
     */
    @Override
    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TemplateTrackingMeta(templateName='");
        sb.append(templateName);
        sb.append("', cardId=");
        sb.append(cardId);
        sb.append(", widgetId=");
        sb.append(widgetId);
        sb.append(')');
        return sb.toString();
    }


    public static final class Companion {
        /**
         * The private constructor keeps the static companion field as the only instance.
         */
        private Companion() {
        }

        @NotNull
        public final TemplateTrackingMeta parse(@NotNull JSONObject metaJson) throws JSONException {
            String templateName = metaJson.getString("templateName");
            int cardId = metaJson.getInt("cardId");
            int widgetId = metaJson.getInt("widgetId");
            return new TemplateTrackingMeta(templateName, cardId, widgetId);
        }
    }
}
