package expo.modules.wallet

/**
 * Request code passed when starting push tokenization; activity results carrying it belong to that
 * flow.
 */
const val REQUEST_CODE_PUSH_TOKENIZE = 1
