/*
 * Recomputes the x argument of the label draw inside method_3926, so a label whose blocked names
 * are hashed is centered on the width of the hashed text.
 */
package me.briromex.skinblocker.mixin;

import me.briromex.skinblocker.SkinBlocker;

import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_897;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArgs;
import org.spongepowered.asm.mixin.injection.invoke.arg.Args;

@Mixin(class_897.class)
public class EntityRendererMixin {
	/**
	 * Shadow stub; mixin links calls to the real method, so this body does not run.
	 */
	@Shadow public class_327 method_3932() { return null; }

	@ModifyArgs(
			method = "method_3926",
			at = @At(value = "INVOKE", target = "Lnet/minecraft/class_327;method_27522(Lnet/minecraft/class_2561;FFIZLorg/joml/Matrix4f;Lnet/minecraft/class_4597;Lnet/minecraft/class_327$class_6415;II)I")
	)
	private void injected(Args args) {
		class_2561 label = args.get(0);

		String text = SkinBlocker.hashBlockedNames(label.getString());
		// When no name changed, the original styled label is measured; otherwise a plain literal
		// of the hashed text. Half the width, negated, centers it: a width of 60 gives -30.
		float newX = -method_3932().method_27525(text.equals(label.getString()) ? label : class_2561.method_43470(text)) / 2f;

		args.set(1, newX);
	}
}
