/*
 * Replaces method_3123 of class_742 wholesale, fetching the class_640 entry from method_1562 by
 * the player's method_5667 id and caching it in field_3901.
 */
package me.briromex.skinblocker.mixin;

import me.briromex.skinblocker.AbstractClientPlayerMixinInterface;

import net.minecraft.class_310;
import net.minecraft.class_640;
import net.minecraft.class_742;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_742.class)
public class AbstractClientPlayerMixin implements AbstractClientPlayerMixinInterface {
	@Shadow @Nullable private class_640 field_3901;

	// Looks the player list entry up until one is found, then keeps it
	@Override
	@Overwrite
	public @Nullable class_640 method_3123() {
		// While method_1562 is null or the lookup gives null, every call retries; once stored, the
		// entry is returned without another lookup.
		if (field_3901 == null && class_310.method_1551().method_1562() != null) {
			field_3901 =  class_310.method_1551().method_1562().method_2871(((class_742)(Object)this).method_5667());
		}

		return field_3901;
	}
}
