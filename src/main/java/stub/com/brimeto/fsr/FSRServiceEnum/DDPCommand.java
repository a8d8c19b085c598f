package stub.com.brimeto.fsr.FSRServiceEnum;

/**
 * Unknown comes first and holds ordinal zero; each other constant names the command its response
 * answers.
 */
@SuppressWarnings("unused")
public enum DDPCommand {
    Unknown,
    Negotiate     , /* Negotiate Response */
    Recognize     , /* Recognize Response */
    GetResult     , /* GetResult Response */
    Cancel        , /* Cancel Response */
    Close         , /* Close Response */
}
