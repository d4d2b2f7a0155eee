/*
 * Nulls the class_9296 returned by method_11334 of class_2631 when its comp_2413 profile id, as a
 * string, is in blockedSkinUuids.
 */
package me.briromex.skinblocker.mixin;

import me.briromex.skinblocker.SkinBlocker;

import net.minecraft.class_2631;
import net.minecraft.class_9296;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2631.class)
public class SkullBlockEntityMixin {
	@Inject(method = "method_11334", at = @At(value = "RETURN"), cancellable = true)
	public void injected(CallbackInfoReturnable<class_9296> cir) {
		var profile = cir.getReturnValue();

		// A null result passes through; blockedSkinTextures is not consulted here, only the UUID
		// list.
		if (profile != null && SkinBlocker.blockedSkinUuids.contains(profile.comp_2413().getId().toString())) {
			cir.setReturnValue(null);
		} else {
			cir.setReturnValue(profile);
		}
	}
}
