/*
 * An empty singleton object that declares no members or behavior.
 */
package app.binding5

object BindingDefaults
