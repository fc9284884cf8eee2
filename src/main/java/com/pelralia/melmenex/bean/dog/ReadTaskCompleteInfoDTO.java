package com.pelralia.melmenex.bean.dog; /*SKELETON*/ public class ReadTaskCompleteInfoDTO {}
