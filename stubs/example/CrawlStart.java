// Stand-in for the game ticking the cortex spider toward a target on top of a wall.
package example;

import com.azure.azurecortex.example.CortexSpider;
import com.azure.azurecortex.example.ExampleRegistry;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class CrawlStart {
    public static void main(String[] args) {
        System.out.println("Target reached: " + climb(true));
    }

    public static boolean climb(boolean print) {
        Level level = new Level();
        for (int x = -3; x <= 6; x++) {
            for (int z = -3; z <= 3; z++) {
                level.m_46597_(new BlockPos(x, 0, z), BlockState.STONE);
                for (int y = 1; x == 3 && y <= 4; y++) {
                    level.m_46597_(new BlockPos(x, y, z), BlockState.STONE);
                }
            }
        }
        CortexSpider spider = ExampleRegistry.CORTEX_SPIDER.get().m_20615_(level);
        spider.m_6034_(0.5, 1.0, 0.5);
        Zombie target = ExampleRegistry.CORTEX_ZOMBIE.get().m_20615_(level);
        target.m_6034_(3.5, 5.0, 0.5);
        spider.m_6710_(target);
        for (int tick = 0; tick < 200 && spider.m_20182_().m_82557_(target.m_20182_()) > 1.5 * 1.5; tick++) {
            // Minecraft's travel receives the mob's own input axes (strafe, vertical, forward),
            // but this stub passes a vector built from the world-space offset to the target.
            spider.m_7023_(target.m_20182_().m_82546_(spider.m_20182_()).m_82541_().m_82490_(0.15));
            if (print) {
                System.out.println(tick + ": " + spider.m_20182_() + " crawling=" + spider.isWallCrawling()
                        + " noGravity=" + spider.m_20068_() + " up=" + spider.getCrawlUp());
            }
        }
        return spider.m_20182_().m_82557_(target.m_20182_()) <= 1.5 * 1.5;
    }
}
