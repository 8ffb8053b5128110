package api

/**
 * Push settings carried by PayConfig.
 */
class PushConfig
