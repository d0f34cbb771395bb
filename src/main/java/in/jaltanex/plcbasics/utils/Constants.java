/*
 * Holds the intent extra keys used to pass a Topic or a Subtopic between screens.
 */
package in.jaltanex.plcbasics.utils;

public class Constants {
    public static final String EXTRA_KEY_TOPIC = "key_topic";
    public static final String EXTRA_KEY_SUB_TOPIC = "key_sub_topic";
}
