// Stand-in of Minecraft's net.minecraft.world.level.block.state.BlockBehaviour.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public abstract class BlockBehaviour {
    public abstract static class BlockStateBase {
        public final Block block;

        protected BlockStateBase(Block block) {
            this.block = block;
        }

        /**
         * Cave and void air also count in Minecraft.
         */
        public boolean m_60795_() {
            return block == Blocks.AIR;
        }
    }
}
