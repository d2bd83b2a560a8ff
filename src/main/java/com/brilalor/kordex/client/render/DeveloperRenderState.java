/*
 * Holds a developer entity's humanoid render data and adds no fields of its own.
 */
package com.brilalor.kordex.client.render;

import net.minecraft.client.renderer.entity.state.HumanoidRenderState;

public class DeveloperRenderState extends HumanoidRenderState {
}
