/*
 * Sealed base for the environment chosen in PayConfig.
 */
package api

sealed class EnvironmentType
