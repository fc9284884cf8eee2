package com.pelralia.melmenex.bean; /*SKELETON*/ public class ReadReport { public static class ReadHistoryBean {} }
