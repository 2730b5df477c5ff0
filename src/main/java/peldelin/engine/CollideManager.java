package peldelin.engine;

/** 碰撞管理器.五子棋不用碰撞
 */
public class CollideManager {
}
