/*
 * Dagger-style component over NetModule and ApplicationModule: its builder refuses to build until
 * both modules are set, and the component it returns keeps neither. RepositoryComponent declares
 * no methods, so the built component exposes nothing to callers.
 */
package com.bravitix.gl.repository;

import com.bravitix.gl.di.module.ApplicationModule;
import com.bravitix.gl.di.module.NetModule;

public final class DaggerRepositoryComponent implements RepositoryComponent {
   /**
    * The constructor is private, so build() is the only way in; the builder is passed in but none
    * of its modules are copied.
    */
   private DaggerRepositoryComponent(Builder builder) {
   }

   public static Builder builder() {
      return new Builder();
   }

   public static final class Builder {
      private NetModule netModule;
      private ApplicationModule applicationModule;

      private Builder() {
      }

      
      /**
       * netModule is checked first, so when both modules are missing the exception names
       * netModule.
       */
      public RepositoryComponent build() {
         if (this.netModule == null) {
            throw new IllegalStateException("netModule must be set");
         } else if (this.applicationModule == null) {
            throw new IllegalStateException("applicationModule must be set");
         } else {
            return new DaggerRepositoryComponent(this);
         }
      }

      
      /**
       * A null argument fails at once with NullPointerException, before build() is called; calling
       * this again replaces the earlier module.
       */
      public Builder netModule(NetModule netModule) {
         if (netModule == null) {
            throw new NullPointerException("netModule");
         } else {
            this.netModule = netModule;
            return this;
         }
      }

      
      public Builder applicationModule(ApplicationModule applicationModule) {
         if (applicationModule == null) {
            throw new NullPointerException("applicationModule");
         } else {
            this.applicationModule = applicationModule;
            return this;
         }
      }
   }
}
