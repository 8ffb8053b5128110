/*
 * Singleton sandbox environment, the other choice in PayConfig.
 */
package api

object SandboxEnvironment : EnvironmentType()
