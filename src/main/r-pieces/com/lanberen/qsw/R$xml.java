/*
 * Integer resource IDs for three XML resources, each referenced by its constant name.
 */
package com.lanberen.qsw;

public final class R$xml {
   public static final int file_paths = 2131951618;
   public static final int network_security_config = 2131951622;
   public static final int pangle_file_paths = 2131951623;

   private R$xml() {
   }
}
