/*
 * Checks the class_8685 that method_52810 returns and swaps it for a fixed default when its
 * comp_1911 is in blockedSkinTextures or the profile's id string is in blockedSkinUuids.
 * getRealSkinTextureUrl calls the stored supplier directly, so it still yields the value the hook
 * may have replaced.
 */
package me.briromex.skinblocker.mixin;

import com.mojang.authlib.GameProfile;

import java.util.function.Supplier;

import me.briromex.skinblocker.PlayerInfoMixinInterface;
import me.briromex.skinblocker.SkinBlocker;

import net.minecraft.class_2960;
import net.minecraft.class_640;
import net.minecraft.class_8685;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_640.class)
public class PlayerInfoMixin implements PlayerInfoMixinInterface {
	@Shadow @Final @Mutable private final Supplier<class_8685> field_45607;
	@Shadow @Final @Mutable private final GameProfile field_3741;

	public PlayerInfoMixin(Supplier<class_8685> skinLookup, GameProfile profile) {
		this.field_45607 = skinLookup;
		this.field_3741 = profile;
	}

	@Inject(method = "method_52810", at = @At(value = "RETURN"), cancellable = true)
	private void injected(CallbackInfoReturnable<class_8685> cir) {
		var skin = cir.getReturnValue();
		// A result with a null comp_1911 is returned unchanged, so neither list is checked for it.
		if (skin.comp_1911() == null) {
			cir.setReturnValue(skin);
			return;
		}

		// Both checks are exact, case-sensitive string matches; the UUID is compared in its
		// toString form, for example 123e4567-e89b-12d3-a456-426614174000.
		if (SkinBlocker.blockedSkinTextures.contains(skin.comp_1911()) || SkinBlocker.blockedSkinUuids.contains(this.field_3741.getId().toString())) {
			// Every blocked player gets this same replacement, built from the steve.png path with
			// its other three values null.
			cir.setReturnValue(new class_8685(class_2960.method_60655("minecraft", "textures/entity/player/wide/steve.png"), null, null, null, class_8685.class_7920.field_41123, true));
		} else {
			cir.setReturnValue(skin);
		}
	}

	@Override
	public String getRealSkinTextureUrl() {
		// Reads the supplier directly, so the result is not passed through the hook above.
		return field_45607.get().comp_1911();
	}
}
