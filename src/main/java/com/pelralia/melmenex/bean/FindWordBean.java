package com.pelralia.melmenex.bean; /*SKELETON*/ public class FindWordBean { public static class PageBean {} }
