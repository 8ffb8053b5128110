/*
 * Singleton production environment, the default in PayConfig.
 */
package api

object ProductionEnvironment : EnvironmentType()
