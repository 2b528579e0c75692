/* Stand-in for the cocos2d-x sound library libcocosdenshion.so: the Java side only loads it. */
