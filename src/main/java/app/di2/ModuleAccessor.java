/*
 * Takes an ApplicationModule but keeps no state from it.
 */
package app.di2;

import x.ApplicationModule;

public final class ModuleAccessor {
   public ModuleAccessor(ApplicationModule module) {
      this();
   }

   private ModuleAccessor() {}
}
